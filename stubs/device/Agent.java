/*
 * Stand-in for the device's VM: a Java agent that serves the library's native methods.
 * As each velsato.* class loads, every native method becomes a call of the static method with the
 * same name on the stand-in class device.<same sub-package>.<same class> (natives of
 * velsato.io.Console go to device.io.Console), the object first for instance methods, the
 * arguments after it (typed as the class's superclass where the class is not public, since no
 * stand-in source could name it). A native with no stand-in method fails when called
 * (NoSuchMethodError).
 */
package device;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class Agent implements ClassFileTransformer {

    private static final String LIBRARY = "velsato/";
    private static final String STAND_IN = "device/";

    /** The JVM's instrumentation, for the memory figures. */
    public static Instrumentation instrumentation;

    private Agent() {
    }

    public static void premain(String args, Instrumentation inst) {
        instrumentation = inst;
        inst.addTransformer(new Agent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        if (className == null || !className.startsWith(LIBRARY)) {
            return null;
        }
        try {
            ClassReader reader = new ClassReader(bytes);
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            reader.accept(new NativeServer(writer, className), 0);
            return writer.toByteArray();
        } catch (RuntimeException | Error e) {
            // the JVM drops a transformer's exception silently: say it
            e.printStackTrace();
            throw e;
        }
    }

    /** Gives every native method of one class a body that calls its stand-in. */
    private static final class NativeServer extends ClassVisitor {
        private final String standIn;
        private String self;

        NativeServer(ClassVisitor next, String owner) {
            super(Opcodes.ASM9, next);
            this.standIn = STAND_IN + owner.substring(LIBRARY.length());
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName,
                          String[] interfaces) {
            self = (access & Opcodes.ACC_PUBLIC) != 0 ? name : superName;
            super.visit(version, access, name, signature, superName, interfaces);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
                                         String[] exceptions) {
            if ((access & Opcodes.ACC_NATIVE) == 0) {
                return super.visitMethod(access, name, descriptor, signature, exceptions);
            }
            MethodVisitor body = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name, descriptor, signature,
                    exceptions);
            boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
            String target = isStatic ? descriptor : "(L" + self + ";" + descriptor.substring(1);
            body.visitCode();
            int slot = 0;
            if (!isStatic) {
                body.visitVarInsn(Opcodes.ALOAD, slot++);
            }
            for (Type argument : Type.getArgumentTypes(descriptor)) {
                body.visitVarInsn(argument.getOpcode(Opcodes.ILOAD), slot);
                slot += argument.getSize();
            }
            body.visitMethodInsn(Opcodes.INVOKESTATIC, standIn, name, target, false);
            body.visitInsn(Type.getReturnType(descriptor).getOpcode(Opcodes.IRETURN));
            body.visitMaxs(0, 0);
            body.visitEnd();
            // the native's own annotations and parameter names are not needed
            return null;
        }
    }
}
