package velsato.comm;

import java.io.IOException;

import velsato.io.BasicInputStream;
import velsato.io.BasicOutputStream;

//jcr:import velsato.lang.Object
//jcr:import velsato.io.InputStream
//jcr:import velsato.io.OutputStream

/**
 * Access to the serial bus.
 * <p>
 * This class provides an own arrangement of the stream i/o methods
 * so that works similiar as the PC-version of that class.
 */
public class UART implements BasicInputStream, BasicOutputStream
{

  /**
   * mask for UART::setParams method. Mask for parity parameter
   */
  public final static int PARAMS_PARITY_MASK = 7;
  /**
   * value for UART::setParams method. Use odd parity
   */
  public final static int PARAMS_PARITY_ODD = 1;
  /**
   * value for UART::setParams method. Use even parity
   */
  public final static int PARAMS_PARITY_EVEN = 2;
  /**
   * value for UART::setParams method. Select MULTIDROP:DATA (Not for EXAR XR16L784)
   */
  public final static int PARAMS_MULTIDROP_DATA = 3;
  /**
   * value for UART::setParams method. Select MULTIDROP:ADDRESS (Not for EXAR XR16L784)
   */
  public final static int PARAMS_MULTIDROP_ADDRESS = 4;
  /**
   * mask for UART::setParams method. Mask for the number of bits per character
   */
  public final static int PARAMS_BPC_MASK = 3 << 3;
  /**
   * value for UART::setParams method. Select 8 bits per character
   */
  public final static int PARAMS_BPC_8 = 0 << 3;
  /**
   * value for UART::setParams method. Select 7 bits per character
   */
  public final static int PARAMS_BPC_7 = 1 << 3;
  /**
   * value for UART::setParams method. Select 6 bits per character
   */
  public final static int PARAMS_BPC_6 = 2 << 3;
  /**
   * value for UART::setParams method. Select 5 bits per character
   */
  public final static int PARAMS_BPC_5 = 3 << 3;
  /**
   * value for UART::setParams method. Echo incoming characters
   */
  public final static int PARAMS_ECHO = 1 << 7;
  /**
   * value for UART::setParams method. Use XON/XOFF flow control
   */
  public final static int PARAMS_FLOWCONTROL_XONXOFF = 1 << 6;
  /**
   * value for UART::setParams method. Use RTS/CTS flow control
   */
  public final static int PARAMS_FLOWCONTROL_RTSCTS = 1 << 5;

  /**
   * use UART on RS422 pin 1 to 4
   */
  public final static int PORT_RS422_0 = 1;

  /**
   * use UART on RS232 interface
   */
  public final static int PORT_RS232_0 = 2;


  /**
   * create a UART, RS232 or RS422 comm channel.
   *
   * @param port select physical UART (or channel). for the physical port
   * available, see the plattform specific javadoc. There are named constants
   * defined within this class, reffering to well known pinmapping. You should
   * use those values rather than using a constant for eq. PORT1.
   * Valid values are 0 to 3, e.g. PORT_RS232_0, PORT_RS422_0
   */
  public UART(int port) throws IOException
  {
    // The valid range 0..3 matches the four bits used in m_openports. A bad port is rejected
    // before any bit is set.
    if (port < 0 || port > 3)
    {
      // Example message for port 5: "overgiven port 5 not valid!".
      throw new IOException("overgiven port ".concat(Integer.toString(port)).concat(" not valid!"));
    }
    // m_openports is static, so this check spans all UART instances: only one object per port at a
    // time.
    if ( 0 != ((1 << port) & m_openports) )
    {
      throw new IOException("port in use!");
    }
    // The port is marked and m_port is assigned before initUart runs.
    m_openports |= (1 << port);
    m_port = port;
    // initUart runs only after both checks pass, so a rejected port leaves no native state behind.
    initUart();
  }

  /**
   * initialize UART
   */
  private native void initUart();


  /**
   * get bytes available for reading.
   *
   * @return number of available bytes
   *
   * @throws java.io.IOException current IOException thrown
   */
  public native int available() throws IOException;


  /**
   * read any ammount of bytes.
   * The call is not bocking, even if no data is available at the moment
   *
   * @param myBase byte array for storing the incoming bytes
   * @param offset index of the first byte inside base array that is used
   * @param myLength number of bytes needed
   * @return number of bytes read, can be less than length
   *
   * @throws java.io.IOException current IOException thrown
   */
  public synchronized native int read(byte[] myBase, int offset, int myLength) throws IOException;


  /**
   * read a single byte.
   *
   * @return byte read
   *
   * @throws java.io.IOException current IOException thrown
   */
  public native int read() throws IOException;


  /**
   * read any ammount of bytes.
   * The call is not bocking, even if no data is available at the moment
   *
   * @param bs byte array for storing the incoming bytes
   * @return number of bytes read, can be less than length
   *
   * @throws java.io.IOException current IOException thrown
   */
  public int read(byte[] bs) throws IOException
  {
    // A null array throws NullPointerException here from bs.length.
    return read(bs, 0, bs.length);
  }


  /**
   * write any ammount of bytes to the serial interface.
   * The function is synchronized
   *
   * @param c the bytes to write
   * @param offset index of the first byte inside base array that is used
   * @param length number of bytes needed
   *
   * @throws java.io.IOException current IOException thrown
   */
  public synchronized native void write(byte[] c, int offset, int length)  throws IOException;


  /**
   * write a single byte to serial interface.
   *
   * @param b the character to write
   *
   * @throws java.io.IOException current IOException thrown
   */
  public native void write(int b)  throws IOException;


  /**
   * write bytes to serial bus.
   *
   * @param bs byte array
   *
   * @throws java.io.IOException current IOException thrown
   */
  public void write(byte[] bs)  throws IOException
  {
    // A null array throws NullPointerException here from bs.length.
    write(bs, 0, bs.length);
  }


  /**
   * Close the connection of the UART.
   *
   */
  public void close()
  {
    // Again call finalize to clean up inside the C part ..
    this.finalize();
  }



  /**
   * set transfer speed (in Baud).
   *
   * @param baudrate transfer rate (in Baud)
   */
  public native void setBaudrate(int baudrate);

  /**
   * get current transfer speed (in Baud).
   *
   * @return transfer rate (in Baud)
   */
  public native int getBaudrate();

  /**
   * set serial parameters.
   * Basic params are:
   * Parity (UART.PARAMS_PARITY_ODD / UART.PARAMS_PARITY_EVEN)
   * Echo ( UART.PARAMS_ECHO )
   * Flow control ( UART.PARAMS_FLOWCONTROL_XONXOFF / UART.PARAMS_FLOWCONTROL_RTSCTS)
   * Still, there are parameters for Multidrop etc. but these are rather
   * specific and not called by that class.
   *
   * @param params param to set
   */
  public native void setParams(int params);

  /**
   * get serial port parameters.
   *
   * @return parameters
   *
   */
  public native int getParams();

  /**
   * get last errorCode.
   *
   * @return ErrorCode
   *
   */
  public int errorCode()
  {
    // No Java method in this class assigns m_errorCode after its initial 0.
    return m_errorCode;
  }

  /**
   * Sets the character guard time for this comm object.  The character guard time is
   * currently only interpreted on write.  If it is set to 0, then it will basically
   * use the minimum character guard time as defined on setBaudrate(). For more clarification
   * refer to the platform specific documentation for details.
   *
   * @param time		Character guard time in milliseconds.
   */
  public native void setCharacterGuardTime(int time);

  /**
   * {@inheritDoc}
   * @param n {@inheritDoc}
   * @return {@inheritDoc}
   * @throws IOException {@inheritDoc}
   */
  public native int skip(int n)  throws IOException;

  /**
   * {@inheritDoc}
   * @throws IOException {@inheritDoc}
   */
  public native void flush()  throws IOException;

  /**
   * Marking is not supported; does nothing.
   * @param readLimit ignored
   */
  public synchronized void mark(int readLimit)
  {
    // Nothing to do
  }


  /**
   * @return always <code>false</code>
   */
  public boolean markSupported()
  {
    // false agrees with mark doing nothing and reset always throwing.
    return false;
  }


  /**
   * @throws IOException always, reset is not supported
   */
  public synchronized void reset() throws IOException
  {
    // No mark is ever kept, so there is nothing to return to.
    throw new IOException();
  }

  /**
   * Free the values.
   */
  protected native void finalize();

  /**
   * Bit mask of open ports
   */
  private static int m_openports = 0;

  /**
   * port number this UART belongs to
   */
  private int m_port = 0;
  /**
   * most recent error code
   */
  private int m_errorCode = 0;
}
