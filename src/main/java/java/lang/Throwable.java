package java.lang;

import velsato.graphics.XDisplay;
import velsato.lang.ThrowableExt;
import velsato.system.Management;

/**
 * Superclass of all objects that can be thrown.
 * <p>
 * A <code>Throwable</code> may carry a detail message, and
 * <code>printStackTrace</code> shows its class name, message and
 * stack offsets on the display.
 */
public class Throwable
{
  /**
   * Standard constructor.
   */
  public Throwable()
  {
    // The native init runs in both constructors. The message is set only after it.
    initInternal();
  }

  /**
   * Constructs a throwable object with an accompanying message.
   *
   * @param s detail message
   */
  public Throwable(String s)
  {
    initInternal();
    message = s;
  }

  /**
   * To initialize Throwable.
   */
  private native void initInternal();

  /**
   * Returns the detailed message string of this throwable.
   *
   * @return detail message of this object (<code> null</code> if
   * no detail message)
   */
  public String getMessage()
  {
    return message;
  }

  /**
   * Prints the <code>Exception</code> object errors.
   */
  public void printStackTrace()
  {
    // Read the display dimensions ("<width>x<height>x...") ..
    int width  = 128;
    // 128x64 stays in use when the property has no 'x'. Only the first two numbers are read, e.g.
    // "320x240x16" gives 320 and 240.
    int height = 64;
    String info = Management.getProperty("display.dimensions");
    int startPos = 0;
    int x_pos    = info.indexOf("x", startPos);
    // x_pos > 0 also rejects an 'x' at position 0, where the width text would be empty.
    if (x_pos > 0)
    {
      width    = Integer.parseInt(info.substring(startPos, x_pos));
      startPos = x_pos + 1;
      x_pos    = info.indexOf("x", startPos);
      if (x_pos > 0)
      {
        // Height needs a second 'x' after it, so "320x240" leaves height at 64.
        height = Integer.parseInt(info.substring(startPos, x_pos));
      }
    }
    // Create a simple display ...
    XDisplay disp = new XDisplay();
    // First get some needed details of the Scrreen ..
    int fh = disp.getFontHeight();
    // calculate the box ..
    int b_width  = 200;
    int b_height = 90;
    // The 200x90 box is centred. On a 128-wide display xb_pos is (128 - 200) / 2 = -36, so the box
    // overhangs both edges.
    int xb_pos   = (width  - b_width)  / 2;
    int yb_pos   = (height - b_height) / 2;
    // Erase the background ...
    disp.setColor(0xFF222222);
    disp.fillRect(xb_pos, yb_pos, b_width, b_height);
    // Set the background to gray
    disp.setBackground(0xFF222222);
    // And paint the border ...
    disp.setColor(0xFF999999);
    // Inner frame: one pixel wider on each side. Outer frame: three pixels wider and two pixels
    // taller on each side.
    disp.drawRect(xb_pos - 1, yb_pos, b_width + 2, b_height);
    disp.drawRect(xb_pos - 3, yb_pos - 2, b_width + 6, b_height + 4);
    // And draw the text ..
    int y = yb_pos + 3;
    String caption = "== StackTrace! ==";
    disp.drawString(caption,
      xb_pos + 1 + (b_width - disp.getTextWidth(caption)) / 2,
      y);
    // And the line ..
    y += fh + 1;
    disp.drawLine(xb_pos, y, xb_pos + b_width, y);
    y += 2;
    // And now the content ....
    // The name of the class ...
    String className = ThrowableExt.getClassName(this);
    // The name line is drawn only when a class name is known. y advances only for lines actually
    // drawn.
    if (null != className)
    {
      className = "Name: '"
        .concat(className)
        .concat("'");
      disp.drawString(className, xb_pos + 1, y);
      y += fh + 1;
    }
    className = null;
    // An eventually available message ...
    if (null != message)
    {
      String msg = "Msg: '"
        .concat(message)
        .concat("'");
      disp.drawString(msg, xb_pos + 1, y);
      y += fh + 1;
    }
    // Stacktrace offsets ..
    int[] offsets = ThrowableExt.getOffsets(this);
    if (null != offsets)
    {
      // Write an caption ...
      int x_offset = disp.drawString("Offsets: ", xb_pos + 1, y);
      // Write the offsets as hex characters ...
      for (int i = 0; i < offsets.length; i++)
      {
        String hex = Integer.toHexString(offsets[i]);
        // Each offset is zero-padded to eight hex digits, e.g. 0x1A0 prints as "0x000001a0".
        while (hex.length() < 8)
        {
          hex = "0".concat(hex);
        }
        hex = "0x".concat(hex);
        // The caption draw's return value sets the column. Each offset gets its own line below the
        // caption.
        disp.drawString(hex, xb_pos + 1 + x_offset, y);
        y += fh;
      }
    }
    offsets = null;
    disp    = null;
  }


  /**
   * message string
   */
  private String message = null;
}
