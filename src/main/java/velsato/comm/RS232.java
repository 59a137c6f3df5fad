package velsato.comm;

import java.io.IOException;

/**
 * Access to the serial bus.
 * <p>
 * This class provides an own arrangement of the stream i/o methods
 * so that works similiar as the PC-version of that class.
 */
public class RS232 extends UART implements ConsoleOutputStream, ConsoleInputStream
{
  /**
   * default port
   */
  private final static int DEFAULT_PORT = PORT_RS232_0;

  /**
   * constant for UART::setParams method. Use even parity
   */
  final static public int PARITY_EVEN = UART.PARAMS_PARITY_EVEN;
  /**
   * constant for UART::setParams method. Use odd parity
   */
  final static public int PARITY_ODD = UART.PARAMS_PARITY_ODD;
  /**
   * constant for UART::setParams method. Echo incoming characters
   */
  final static public int ECHO = UART.PARAMS_ECHO;
  /**
   * constant for UART::setParams method. Use XON/XOFF flow control
   */
  final static public int FLOWCONTROL_XONXOFF = UART.PARAMS_FLOWCONTROL_XONXOFF;
  /**
   * constant for UART::setParams method. Use RTS/CTS flow control
   */
  final static public int FLOWCONTROL_RTSCTS = UART.PARAMS_FLOWCONTROL_RTSCTS;

  /**
   * maximum number of characters that can be read in one line
   */
  private final static int BUFFERSIZE = 80;

  /**
   * create a RS232 or RS422 comm port with default settings.
   * Use setParams() and setBaudrate() to change
   *
   */
  public RS232() throws IOException
  {
    // This always opens port 2. While it is open, a second RS232 fails with "port in use!" from
    // UART.
    super(DEFAULT_PORT);
  }

  /**
   * create a RS232 or RS422 comm port with default settings.
   * Use setParams() and setBaudrate() to change
   *
   * @param baudrate baudrate setting in Baud
   */
  public RS232(int baudrate) throws IOException
  {
    this();
    // The baud rate is set only after the port has been opened and initialized.
    setBaudrate(baudrate);
  }

  /**
   * Read a line from console.
   * Leading line terminators are skipped.
   * Use RS232.PARAMS_ECHO to send echo to serial interface
   *
   * @return the string read from console
   */
  public String readLine()  throws IOException
  {
    byte sb[] = new byte[BUFFERSIZE];
    // CR, LF and NUL each end a line.
    byte lineTerm[] = "\r\n\0".getBytes();
    int cnt = 0;
    // Leading terminators are skipped, so "\r\n\r\nabc\r" gives "abc". The loop also ends on
    // read() returning -1 or after 80 stored bytes, leaving further input unread.
    outer:
    for (int c = ' '; (c != -1) && (cnt < sb.length) ;)
    {
      if ( -1 == (c = read()))
      {
        break;
      }
      for (int i = 0; i < lineTerm.length ; i++)
      {
        if (c == lineTerm[i])
        {
          if (cnt == 0)
          {
            continue outer;
          }
          else
          {
            // The terminator itself is not part of the returned line.
            return new String(sb, 0, cnt);
          }
        }
      }
      sb[cnt++] = (byte)c;
    }
    // Reached at end of input or with a full buffer. The partial line, possibly empty, is
    // returned.
    return new String(sb, 0, cnt);
  }



  /**
   * write a string to serial bus.
   *
   * @param s the string to write
   */
  public void print(String s)
  {
    byte[] sb = s.getBytes();
    // Write errors are swallowed, so print never reports a failure.
    try
    {
      write(sb, 0, sb.length);
    }
    catch (IOException ioe)
    {
      // nothing to do
    }
  }

  /**
   * write a string to serial bus.
   * A CRLF (0x0d 0x0a) is appended to the given string
   *
   * @param s the string to write
   */
  public void println(String s)
  {
    print(s);
    // CRLF goes out as a second, separate write after s.
    print("\r\n");
  }

  /**
   * write an empty string to serial bus.
   * A CRLF (0x0d 0x0a) is written
   *
   */
  public void println()
  {
    print("\r\n");
  }
}
