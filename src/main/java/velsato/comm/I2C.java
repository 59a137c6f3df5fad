package velsato.comm;

import java.io.IOException;

import velsato.io.BasicInputStream;
import velsato.io.BasicOutputStream;

//jcr:import velsato.lang.Object

/**
 * Supports communication with devices with an I&sup2;C interface.
 * The class can be used to communicate via I&sup2;C-Bus quickly.
 * <p>
 * byte buffers are passed by reference to low-level implementation
 * <p>
 * Because I&sup2;C is half-duplex there is no difference between methods
 * for reading and writing.
 */
public class I2C implements BasicInputStream, BasicOutputStream
{

  /**
   * create a new I&sup2;C-Bus communication channel.
   * All participants are consired to be 7bit devices.
   *
   * @param address the I&sup2;C address of the peer device (lsb is ignored)
   */
  public I2C(int address)
  {
    // The address is stored as given. Per the doc, its lsb is ignored.
    this.address = address;
  }

  /**
   * standard mode: 7bit
   */
  static public final int MODE_7BIT = 0;
  /**
   * Special mode: 10bit
   */
  static public final int MODE_10BIT = 1;

  /**
   * create a new I&sup2;C-Bus communication channel.
   *
   * @param address the I&sup2;C address of the peer device (lsb is ignored)
   * @param type MODE_7BIT for standard, MODE_10BIT for a 10bit peer
   *
   */
  public I2C(int address, int type)
  {
    switch (type)
    {
      case MODE_7BIT:
        this.address = address;
        break;

      case MODE_10BIT:
        // A 10-bit peer is marked by storing the negated address, so the sign alone carries the
        // mode, e.g. 0x150 is kept as -0x150.
        this.address = -address;
        break;

      default:
        // unknown mode: the address stays unset
        break;
    }
  }

  /**
   * write buffer to I&sup2;C.
   *
   * @param myBase array of bytes
   * @param myOffset offset in my
   * @param myLength length to be written
   */
  public void write(byte[] myBase, int myOffset, int myLength) throws IOException
  {
    // All convenience overloads pass null for the low-level buffer and go through the native call.
    write(null, myBase, myOffset, myLength);
  }

  /**
   * read buffer from I&sup2;C.
   *
   * @param myBase array of bytes
   * @param myOffset offset in my
   * @param myLength length to be read
   * @return number of bytes read
   */
  public int read(byte[] myBase, int myOffset, int myLength) throws IOException
  {
    return read(null, myBase, myOffset, myLength);
  }

  /**
   * write to I&sup2;C
   *
   * @param my array of bytes
   */
  public void write(byte[] my) throws IOException
  {
    // A null array throws NullPointerException here from my.length.
    write(null, my, 0, my.length);
  }

  /**
   * read from I&sup2;C
   *
   * @param my array of bytes
   * @return number of bytes read
   */
  public int read(byte[] my) throws IOException
  {
    return read(null, my, 0, my.length);
  }

  /**
   * write to I&sup2;C-Bus.
   * Needs a native method
   *
   * @param mine array of bytes reference to low-level implementation
   * @param my array of bytes
   * @param offset offset in my
   * @param length length to be written
   */
  public native void write(byte[] mine, byte[] my, int offset, int length) throws IOException;

  /**
   * read from I&sup2;C-Bus.
   * Needs a native method
   *
   * @param mine array of bytes reference to low-level implementation
   * @param my array of bytes
   * @param offset offset in my
   * @param length length to be written
   * @return number of bytes received
   */
  public native int read(byte[] mine, byte[] my, int offset, int length) throws IOException;

  /**
   * close the channel by clearing the peer address
   */
  public void close()
  {
    // Closing only clears the stored address. No native call is made.
    address = 0;
  }

  /**
   * write single byte to I&sup2;C-Bus
   *
   * @param b byte to write
   */
  public void write(int b) throws IOException
  {
    // Only the low eight bits of b are sent.
    write(new byte[] { (byte)b }, 0, 1);
  }

  /**
   * read single byte from I&sup2;C-Bus
   *
   * @return byte read
   */
  public int read() throws IOException
  {
    byte[] b = new byte[1];
    read(b, 0, 1);
    return b[0] & 0xFF;
  }

  /**
   * {@inheritDoc}
   * @throws IOException method not supported
   */
  public int skip(int n) throws IOException
  {
    // Unsupported stream operations throw instead of returning a default value.
    throw new IOException();
  }

  /**
   * {@inheritDoc}
   * @throws IOException method not supported
   */
  public int available() throws IOException
  {
    throw new IOException();
  }

  /**
   * {@inheritDoc}
   *
   */
  public void mark(int readLimit)
  {
    // nothing to do
  }

  /**
   * {@inheritDoc}
   * @throws IOException method not supported
   */
  public void reset() throws IOException
  {
    throw new IOException();
  }

  /**
   * {@inheritDoc}
   *
   */
  public boolean markSupported()
  {
    // false agrees with reset always throwing and mark doing nothing.
    return false;
  }

  /**
   * {@inheritDoc}
   * @throws IOException method not supported
   */
  public void flush() throws IOException
  {
    // flush also throws, so generic stream code must not flush an I2C channel.
    throw new IOException();
  }

  /** I&sup2;C address of I&sup2;C participant with lsb=0 */
  private int address;
}
