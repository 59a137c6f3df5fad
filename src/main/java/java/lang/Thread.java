package java.lang;

import velsato.lang.ThreadExt;

/**
 * The class <code>Thread</code> represents a parallel path of
 * execution within a instance of <code>Task</code>.
 * <p>
 * In difference to the Java VM jC does not have one all the time running
 * thread. So your program is running in <b>all</b> threads that are alive
 * (that were started and not stopped again).
 */
public class Thread implements Runnable
{
  /**
   * Represents the minimum priority that a thread can have.
   *
   */
  public static final int MIN_PRIORITY = 1;

  /**
   * The default priority that is assigned to a Thread.
   */
  public static final int NORM_PRIORITY = 5;

  /**
   * Represents the maximum priority that a thread can have.
   */
  public static final int MAX_PRIORITY = 10;

  /**
   * Suspends the thread to permit other threads to run.
   */
  public static native void yield();

  /**
   * Returns the currently running thread.
   *
   * @return current thread
   */
  public static native Thread currentThread();

  /**
   * runnable to run in Thread
   */
  private Runnable runnable = null;

  /**
   * name of thread
   */
  private String name = null;

  /**
   * To initialize thread.
   */
  private native void initInternal();

  /**
   * Allocates a new <code>Thread</code> Object.
   */
  public Thread()
  {
    // Native thread state is set up here. Every other constructor must reach this one first.
    initInternal();
  }

  /**
   * Allocates a new <code>Thread</code> Object.
   *
   * @param runnable a instance that implements the
   * <code>Runnable</code> class
   */
  public Thread(Runnable runnable)
  {
    // this() must run first so the native init happens before the runnable is stored.
    this();
    this.runnable = runnable;
  }

  /**
   * Starts the thread.
   */
  public synchronized native void start();

  /**
   * The default implementation of this particular <code>Runnable</code> method.
   */
  public void run()
  {
    // A Thread built without a Runnable and not subclassed runs nothing and ends at once.
    if (runnable != null)
    {
      runnable.run();
    }
  }

  /**
   * Interrupts the thread.
   */
  public native void interrupt();

  /**
   * Checks whether the current thread has been interrupted. The <i>interrupted</i>
   * state of the thread is cleard by this method.
   *
   * @return <code>true</code> if the thread has been interrupted; otherwise
   * <code>false</code>
   *
   * @see #interrupt
   */
  public static native boolean interrupted();

  /**
   * Checks whether this thread has been interrupted.
   *
   * @return <code>true</code> if the thread has been interrupted; otherwise
   * <code>false</code>
   *
   * @see #interrupt
   */
  public native boolean isInterrupted();

  /**
   * Changes the priority of this thread.
   *
   * @param newPriority the new thread priority
   */
  public native void setPriority(int newPriority);

  /**
   * Gets the priority of this thread.
   * @return the current priority of this thread
   *
   * @see #setPriority
   */
  public final native int getPriority();

  /**
   * Waits until this thread has ended, checking once per second.
   *
   * @throws InterruptedException cancelled by interrupt
   */
  public final void join() throws InterruptedException
  {
    // This is polling, not a wakeup. join returns up to one second after the thread ends, and at
    // once if the thread is not running.
    while (isAlive())
    {
      // The one-second sleep bounds the extra delay. An InterruptedException from the sleep leaves
      // join.
      ThreadExt.sleep(1000);
    }
  }

  /**
   * Marks this thread as either a daemon thread or a user thread.
   * @param isDaemon <code>true</code> if this thread is to be a daemon thread,
   * otherwise <code>false</code>
   */
  public native void setDaemon(boolean isDaemon);

  /**
   * Checks whether this thread is a daemon thread or not.
   * @return <code>true</code> if this thread is a daemon thread
   */
  public native boolean isDaemon();

  /**
   * Returns whether this thread is alive. The return value is <code>true</code> if
   * the thread is in the state <i>running</i>; otherwise <code>false</code>.
   *
   * @return <code>true</code> if the thread is running; otherwise
   * <code>false</code>
   */
  public native boolean isAlive();

    /**
   * Sets (changes) the name of this thread.
   * @param name the new name of the thread
   *
   * @see #getName
   */
  public native void setName(String name);

  /**
   * Returns (the current) name of this thread.
   *
   * @return The current thread name.
   *
   * @see #setName
   *
   */
  public native String getName();

  /**
   * Called by garbage collector on object, to clean up.
   */
  protected native void finalize();
}
