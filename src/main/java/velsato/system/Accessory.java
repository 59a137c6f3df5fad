package velsato.system;

import java.io.IOException;

/**
 * The Accessory class represents an Accessory application. The application must 
 * overwrite the {@link #run(String[])} method. If it finishes that method the 
 * application terminates itself. 
 * To start a particular object as Accessory the methods {@link #register(Accessory)} and
 * {@link #unregister(Accessory)} have to be used.
 * Accessory is a descendant of Thread; when the thread runs, it names itself after the
 * accessory and executes its {@link #run(String[])} method.<br>The next example shows
 * an Accessory registered by registering an instance of a class derived from Accessory.
 * <pre>
 * import velsato.system.Accessory;
 * 
 * public class ProgramB extends Accessory {
 *     
 *     public ProgramB() {
 *     	super("ProgramB");
 *     }
 *     
 *     public void run(String[] args) {
 *         while(true) { }
 *     }
 * }
 * 
 * public class ConfigAccessories {
 *     
 *     public static void main(String[] args) {
 *         
 *         Accessory.register(new ProgramB());
 *     }
 * }
 * </pre>
 */
abstract public class Accessory extends Thread {

	private final String args[] = null;
	private final Accessory accessory = null;
	
	/**
	 * The name of this accessory.
	 */
	public final String accessoryName;

	
	/**
	 * Creates a new Accessory with an accessory name.
	 * @param accessoryName the name of the accessory
	 * @throws NullPointerException parameter accessoryName is null
	 */
	public Accessory(String accessoryName) {
		// Checked before the assignment so the final accessoryName is never null; a null name
		// fails here instead of later when the thread names itself after it.
		if (null == accessoryName) {
			throw new NullPointerException();
		}
		// assign name of the accessory
		this.accessoryName = accessoryName;
	}

	/**
	 * Thread entry point. Names the thread after the accessory and executes
	 * the accessory's {@link #run(String[])} method.
	 */
	public final void run() {
		setName(accessory.accessoryName);
		accessory.run(args);
	}


	/**
	 * The body of the Accessory application. Is overwritten by an
	 * Accessory application.
	 * @param args an array containing optional arguments for the 'main'-method
	 */
	abstract public void run(String args[]);

	/**
	 * Register an Accessory application from an object of a class that is derived from Accessory.
	 * @param accessory the accessory to be registered
	 * @throws IOException if an error occurs
	 */
	public static void register(Accessory accessory) throws IOException {
		// Only forwards to the native registration; any IOException from it reaches the caller
		// unchanged.
		registerAccessory(accessory);
	}

	/**
	 * Register an Accessory application from an object of a class that is derived from Accessory. 
	 * @param accessory the accessory to be registered
	 * @throws IOException if an error occurs
	 */
	private static native void registerAccessory(Accessory accessory) throws IOException;
	
	/**
	 * Unregister an Accessory application that was registered by registering an 
	 * object of a class derived from Accessory. It is the counterpart to register().
	 * @param accessory	the accessory to be unregistered
	 * @throws IOException if an error occurs
	 */
	public static void unregister(Accessory accessory) throws IOException {
		// Counterpart to register(); it forwards the same instance to the native side, so pass the
		// object that was registered.
		unregisterAccessory(accessory);
	}
	
	/**
	 * see unregister
	 * @param accessory	the accessory to be unregistered
	 * @throws IOException if an error occurs
	 */
	private static native void unregisterAccessory(Accessory accessory) throws IOException;

}
