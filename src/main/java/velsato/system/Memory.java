package velsato.system;

/**
 * Contains functionality to give a programmer insight into 
 * memory internals.
 */

public class Memory {

    /**
     * Make constructor private since this class is not supposed
     * to be instantiated.
     * 
     */
	private Memory() {
	}

    /**
     * Return the total amount of heap size.
     * @return the heap size.
     */
    public static native int size();

    /**
     * Returns the free (unallocated) memory inside the VM's heap.
     * This is the total amount heap, minus the used heap.
     *
     * @return the amount of free heap memory in bytes.
     * @see velsato.system.Memory#available()
     */
    public static native int free();

    /**
     * Returns the overall used memory inside the VM's heap.
     * This is the overall amount of heap, minus the free heap.
     *
     * @return the overall sum of used heap memory in bytes.
     */
    public static native int used();

    /**
     * Returns the largest memory segment currently available in the VM's heap.
     * Contrary to the free method, which counts all available memory,
     * this return value allows a programmer to see the largest available chunk
     * of memory. That is, the largest array (of bytes) or the largest Object
     * one can allocate at the moment of calling this method.
     *
     * @return the largest segment of available heap memory in bytes.
     * @see velsato.system.Memory#free()
     */
    public static native int available();

    /**
     * Returns the size of the passed object in bytes.
     *
     * @param theObject the object for which the size is querried
     * @return the size of the object in bytes
     */
    public static native int sizeOf(Object theObject);
    
    /**
     * Returns the size of the passed class in bytes.
     * @param theClazz the class for which the memory size is calculated
     * @return the size of the object in bytes
     */
    public static native int sizeOf(Class theClazz);
}
