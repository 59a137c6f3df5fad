package velsato.system;

import java.io.IOException;

import velsato.graphics.XDisplay;
import velsato.io.Buzzer;
import velsato.io.Resource;
import velsato.lang.ThreadExt;

/**
 * The ErrorHandler prints information on fatal errors to the display. 
 * If a fatal exception has occured, or an application has thrown an 
 * result code such information is shown to the user. 
 */
public class ErrorHandler {

    /**
     * Maps a major code to a display name. Unknown codes return null, and onError then draws no
     * extra line. Only major 0x4000 also looks at the minor code.
     */
    private static String translateIntoHumanReadableErrorCode(int major, int minor) {
        switch (major) {
        case 0x0001:
            return "MEMORY_ACCESS_VIOLATION";
        case 0x0002:
            return "NULLPOINTER";
        case 0x0003:
            return "ILLEGAL_NUMBER_FORMAT";
        case 0x0004:
            return "ILLEGAL_ARGUMENT";
       	case 0x0101:
    		return "ESTACK_OVERFLOW";
        	
        // --- Thread codes ---
        case 0x0102:
        	return "RESOURCE_BUSY";

        // --- IO Errorcodes (0x02xx) ---
        case 0x0201:
            return "IO";
        case 0x0202:
            return "IO_TIMEOUT";
        case 0x0203:
            return "IO_FILE_NOT_FOUND";
        case 0x0204:
            return "IO_BREAK_RECEIVED";
        case 0x0205:
            return "IO_FRAMING_ERROR";
        case 0x0206:
            return "IO_PARITY_ERROR";

            // --- Xmodem Errorcodes (0x03xx) ---
        case 0x0301:
            return "XMODEM_RCV_CANCELLED_BY_REMOTE";
        case 0x0302:
            return "XMODEM_SYNC_FAIL";
        case 0x0303:
            return "XMODEM_TOO_MANY_RETRIES";
        case 0x0304:
            return "XMODEM_NO_SYNC";
        case 0x0305:
            return "XMODEM_XMIT_CANCELLED_BY_REMOTE";
        case 0x0306:
            return "XMODEM_XMIT_FAIL";
        case 0x0307:
            return "XMODEM_NO_ACK";

            // --- UCL-NRV2D Decompressor Errorcodes (0x04xx) ---
        case 0x0401:
            return "EXCEPTION_UCL_NRV2D_INPUT_OVERRUN";
        case 0x0402:
            return "EXCEPTION_UCL_NRV2D_OUTPUT_OVERRUN";
        case 0x0403:
            return "EXCEPTION_UCL_NRV2D_LOOKBEHIND_OVERRUN";
        case 0x0404:
            return "EXCEPTION_UCL_NRV2D_WRONG_SIZE";

            // --- Jcbi Errorcodes (0x05xx) ---
        case 0x0501:
            return "JCBI_WRONG_MAGIC";
        case 0x0502:
            return "JCBI_ARCHIVE_LENGTH_MISMATCH";
        case 0x0503:
            return "JCBI_CRC_FAILED";
        case 0x0504:
            return "JCBI_UNSUPPORTED_FORMAT";
        case 0x0505:
            return "JCBI_NO_FOLLOWING_ARCHIVE";
        case 0x0506:
            return "JCBI_UNSUPPORTED_COMPRESSION";
        case 0x0507:
            return "JCBI_DECOMPRESSION_FAILURE";
        case 0x0508:
            return "JCBI_INVALID_CONTENT_LENGTHS";

            // --- Jcar Errorcodes (0x06xx) ---
        case 0x0601:
            return "JCAR_WRONG_MAGIC";
        case 0x0602:
            return "JCAR_ARCHIVE_LENGTH_MISMATCH";
        case 0x0603:
            return "JCAR_CRC_FAILED";
        case 0x0604:
            return "JCAR_UNSUPPORTED_FORMAT";

            // --- heap errorcodes (0x07xx) ---
        case 0x0701:
            return "HEAP_DEAD_HANDLE";
        case 0x0702:
            return "HEAP_INVALID_HANDLE";
        case 0x0703:
            return "OUT_OF_MEMORY";
        case 0x0704:
            return "HEAP_INVALID";

            // --- I2C errorcodes (0x08xx) ---
        case 0x0801:
            return "I2C_TRANSMISSION_FAILED";

            // --- RTC errorcodes (0x09xx) ---
        case 0x0901:
            return "RTC_TIME_INVALID";

            // --- Flash errorcodes (0x0axx) ---
        case 0x0a01:
            return "FLASH_MEMORY_OUT_OF_BOUNDS";
        case 0x0a02:
            return "FLASH_WRITE_PROTECTED";
        case 0x0a03:
            return "FLASH_NOT_WRITABLE";

            // --- TLV errorcodes (0x0bxx) ---
        case 0x0b01:
            return "TLV_PARSE_ERROR";
        case 0x0b02:
            return "TLV_OUT_OF_MEMORY";
        case 0x0b03:
            return "TLV_ILLEGAL_TAG";

            // --- Management errorcodes (0x0cxx) ---
        case 0x0c01:
            return "SYSTEM_PROPERTIES_CORRUPTED";
        case 0x0c02:
            return "SYSTEM_PROPERTIES_OUT_OF_MEMORY";
        case 0x0c03:
            return "SYSTEM_PROPERTIES_WRITE_ERROR";
        case 0x0c04:
            return "MALFORMED_PROPERTY_VALUE";
        case 0x0c05:
            return "UNKNOWN_PROPERTY";

            // --- String errorcodes (0x0dxx) ---
        case 0x0d01:
            return "STRING_OUT_OF_BOUNDS";
        case 0x0d02:
            return "STRING_MALFORMED";
        case 0x0d03:
            return "STRING_UNSUPPORTED_ENCODING";

            // --- Hardware self test errorcodes (0x20xx) ---
        case 0x2011:
            return "HARDWARE_TEST_REG_ROLLING1";
        case 0x2012:
            return "HARDWARE_TEST_REG_ROLLING0";
        case 0x2013:
            return "HARDWARE_TEST_REG_AAAAAAAA";
        case 0x2014:
            return "HARDWARE_TEST_REG_55555555";
        case 0x2015:
            return "HARDWARE_TEST_REG_00000000";
        case 0x2016:
            return "HARDWARE_TEST_REG_FFFFFFFF";
        case 0x2017:
            return "HARDWARE_TEST_REG_VERIFY";
        case 0x2018:
            return "HARDWARE_TEST_MEM_DATA_ROLLING1";
        case 0x2019:
            return "HARDWARE_TEST_MEM_DATA_ROLLING0";
        case 0x201a:
            return "HARDWARE_TEST_MEM_DATA_AAAAAAAA";
        case 0x201b:
            return "HARDWARE_TEST_MEM_DATA_55555555";
        case 0x201c:
            return "HARDWARE_TEST_MEM_DATA_00000000";
        case 0x201d:
            return "HARDWARE_TEST_MEM_DATA_FFFFFFFF";
        case 0x201e:
            return "HARDWARE_TEST_MEM_ADDR_LEVEL1";
        case 0x201f:
            return "HARDWARE_TEST_MEM_ADDR_LEVEL2";
        case 0x2020:
            return "HARDWARE_TEST_MEM_ADDR_LEVEL3";
        case 0x2021:
            return "HARDWARE_TEST_MEM_ADDR_LEVEL4";
        case 0x2022:
            return "HARDWARE_TEST_MEM_AREA_LEVEL1";
        case 0x2023:
            return "HARDWARE_TEST_MEM_AREA_LEVEL2";

            // --- VM errorcodes (0x40xx) ---
        case 0x4000:
            // Minor codes 3 and 4 get their own text. Any other minor falls through to the generic
            // archive error below.
            switch (minor) {
            case 3:
                return "VM: APPL-ARCHIVE NOT FOUND";
            case 4:
                return "VM: APPL-ARCHIVE INVALID";
            }
            return "VM_ARCHIVE_ERROR";
        case 0x4001:
            return "VM_RUNTIME_ERROR";
        case 0x4002:
            return "VM_COMPILETIME_ERROR";
        case 0x4003:
            return "VM_UNCAUGHT_JAVA_EXCEPTION";
        case 0x4004:
            return "VM_UNCAUGHT_RESULT_CODE";

        default:
            return null;
        }
    }

    /**
     * Returns the human readable Stacktrace for a given PC.
     * If there was a fatal error, the stacktrace shows where
     * the error has occured in a human-readable manner. The source file
     * in which the error has occured, as well as the number of the failed
     * line is shown.
     *
     * The file "application.jcst" has to be included into the application archive
     * for this feature to work.
     */
    private static String getHumanReadableStacktrace(int pc) {
        // The entries in the header
        byte[] header = new byte[8]; // magic, version, reserved
        // The structure of a method entry
        byte[] methodEntry = new byte[16]; // startPc, endPc, fileRangeTable, fileNamePointer
        // The structure of a file range entry
        byte[] fileRangeEntry = new byte[12]; // startPc, endPc, lineNumberTable
        // The structure of a line number entry
        byte[] lineNumberEntry = new byte[12]; // startPc, endPc, lineNumber
        // Every IOException in this method, including a missing application.jcst and the
        // bad-header throw below, is caught at the end, so failures return null.
        try {
            Resource jcstFile = new Resource("application.jcst");
            jcstFile.read(header);
            // Header must be the ASCII bytes 'jcst', then version bytes 0,1, then two zero bytes.
            // Anything else is treated as an unusable file.
            if (header[0] == 'j' && header[1] == 'c' && header[2] == 's' && header[3] == 't' &&
                    header[4] == 0 && header[5] == 1 &&
                    header[6] == 0 && header[7] == 0) {
                // Find the entry in the method table responsible for current PC
                String sourceFileName = null;
                methodTable:
                while (true) {
                    // Read the method entry
                    jcstFile.read(methodEntry);
                    // Fields are 32-bit big-endian. For example, bytes 00 00 01 2A give 0x12A =
                    // 298. Masking with 0xff stops sign extension of negative bytes.
                    int startPc = ((methodEntry[0] & 0xff) << 24) | ((methodEntry[1] & 0xff) << 16)
                            | ((methodEntry[2] & 0xff) << 8) | (methodEntry[3] & 0xff);
                    int endPc = ((methodEntry[4] & 0xff) << 24) | ((methodEntry[5] & 0xff) << 16)
                            | ((methodEntry[6] & 0xff) << 8) | (methodEntry[7] & 0xff);
                    int methodFileRangeTableOffset = ((methodEntry[8] & 0xff) << 24)
                            | ((methodEntry[9] & 0xff) << 16) | ((methodEntry[10] & 0xff) << 8)
                            | (methodEntry[11] & 0xff);
                    int sourceFileNameOffset = ((methodEntry[12] & 0xff) << 24)
                            | ((methodEntry[13] & 0xff) << 16) | ((methodEntry[14] & 0xff) << 8)
                            | (methodEntry[15] & 0xff);
                    // A start PC of 0 marks the end of the table
                    if (startPc == 0) {
                        // End of table.
                        break;
                    }
                    // If PC is between start and end of this method.
                    if (pc >= startPc && pc <= endPc) {
                        // Read the source file name
                        jcstFile.seek(sourceFileNameOffset, true);
                        // Name length is a 2-byte big-endian prefix. For example, 0x00 0x0C gives
                        // 12 bytes of name.
                        int nameLength = (jcstFile.read() << 8) | jcstFile.read();
                        byte[] bytesSourceFileName = new byte[nameLength];
                        jcstFile.read(bytesSourceFileName);
                        sourceFileName = new String(bytesSourceFileName);
                        // Find range on where we are
                        jcstFile.seek(methodFileRangeTableOffset, true);
                        while (true) {
                            jcstFile.read(fileRangeEntry);
                            int rangeStartPc = ((fileRangeEntry[0] & 0xff) << 24) |
                                    ((fileRangeEntry[1] & 0xff) << 16) |
                                    ((fileRangeEntry[2] & 0xff) << 8) |
                                    (fileRangeEntry[3] & 0xff);
                            int rangeEndPc = ((fileRangeEntry[4] & 0xff) << 24) |
                                    ((fileRangeEntry[5] & 0xff) << 16) |
                                    ((fileRangeEntry[6] & 0xff) << 8) |
                                    (fileRangeEntry[7] & 0xff);
                            int lineNumberTableOffset = ((fileRangeEntry[8] & 0xff) << 24)
                                    | ((fileRangeEntry[9] & 0xff) << 16)
                                    | ((fileRangeEntry[10] & 0xff) << 8) |
                                    (fileRangeEntry[11] & 0xff);
                            // Ends the whole search, not only this table. Control then reaches the
                            // sourceFileName check, which reports line=unknown.
                            if (rangeStartPc == 0) {
                                // End of table: stop searching altogether
                                break methodTable;
                            }
                            // Read line numbers from the table
                            if (pc >= rangeStartPc && pc <= rangeEndPc) {
                                jcstFile.seek(lineNumberTableOffset, true);
                                while (true) {
                                    jcstFile.read(lineNumberEntry);
                                    int lineStartPc = ((lineNumberEntry[0] & 0xff) << 24) |
                                            ((lineNumberEntry[1] & 0xff) << 16) |
                                            ((lineNumberEntry[2] & 0xff) << 8) |
                                            (lineNumberEntry[3] & 0xff);
                                    int lineEndPc = ((lineNumberEntry[4] & 0xff) << 24) |
                                            ((lineNumberEntry[5] & 0xff) << 16) |
                                            ((lineNumberEntry[6] & 0xff) << 8) |
                                            (lineNumberEntry[7] & 0xff);
                                    int lineNumber = ((lineNumberEntry[8] & 0xff) << 24) |
                                            ((lineNumberEntry[9] & 0xff) << 16) |
                                            ((lineNumberEntry[10] & 0xff) << 8) |
                                            (lineNumberEntry[11] & 0xff);
                                    // Same rule as the file range table: a zero start PC ends the
                                    // table and falls back to the file-only result.
                                    if (lineStartPc == 0) {
                                        // End of table: stop searching altogether
                                        break methodTable;
                                    }
                                    // Check for line match
                                    if (pc >= lineStartPc && pc <= lineEndPc) {
                                        return "source=".concat(sourceFileName)
                                                .concat(".java")
                                                .concat(" line=")
                                                .concat(Integer.toString(lineNumber));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no method matched, leaving the name null, or when a method matched
                // but no line range did.
                if (null != sourceFileName) {
                    // We found at least the source file name. Display that.
                    return "source=".concat(sourceFileName)
                            .concat(".java")
                            .concat(" line=unknown");
                }
            } else {
                // Caught below, so a file with the wrong header yields null, just like a missing
                // file.
                throw new IOException("not a jcstacktrace 1.0 archive!");
            }
        } catch (IOException e) {
            // Ignore silently.
        }
        return null;
    }

    /**
     * The hook point for VM-internal errors, fatal exceptions.
     * The errorcode is printed to the display. Note that this is a totally
     * <em>different type
     * of error</em> to exceptions triggered by the Throw bytecode.
     * This method never returns; only a reset ends it.
     *
     * @param majorcode the majore errorcode
     * @param minorcode the minore errorcode
     * @param stackTrace the stack as of its occourrance of the internal error
     * @param excpName the name of the Java-Exception, or null if there is none.
     */
    public static void onError(int majorcode, int minorcode, int[] stackTrace,
                                String excpName) {
        // Fallbacks, used when display.dimensions has no 'x' separator in the expected position.
        int width = 128;
        int height = 64;
        // Let us first read the values from the property, as defined in the system manager..
        String resValues = Management.getProperty("display.dimensions");
        int offset = 0;
        // Width and height are the first two 'x'-terminated fields
        int seperatorpos = resValues.indexOf("x", offset);
        // A position above 0 also needs a non-empty field before the 'x'. For example,
        // "240x128x..." gives 240 by 128. "240x128", with no second 'x', keeps the height at 64.
        if (seperatorpos > 0) {
            width = Integer.parseInt(resValues.substring(offset, seperatorpos));
            offset = seperatorpos + 1;
            seperatorpos = resValues.indexOf("x", offset);
            if (seperatorpos > 0) {
                height = Integer.parseInt(resValues.substring(offset, seperatorpos));
            }
        }
        XDisplay display = new XDisplay();
        int line = display.getFontHeight();
        // Base box height in pixels. It grows by five text lines below when application.jcst
        // exists, to leave room for source and line output.
        int contentposy = 90; // the height of the content area
        int startX = 0;
        int startY = 0;
        int rectWidth = 0;
        int x = 0; // the current x-position to start painting from
        // (for things which exceed a single line)
        int y = 0; // the current y-position to start painting from
        // --- Paint Errormessage ---
        try {
            // Constructed only to test whether the file exists; the object is discarded.
            new Resource("application.jcst");
            // Be able to show message for jcstacktrace
            contentposy += 5 * line;
        } catch (IOException e) {
            // Ignore the file not found case silently.
        }
        rectWidth = 200;
        // The following code is automatically centered on the display.
        startX = (width - rectWidth) / 2;
        // Centers the box. For example, width 240, height 128 and contentposy 90 give startX 20
        // and startY 19. A display smaller than the box gives negative coordinates.
        startY = (height - (contentposy)) / 2;
        display.setColor(0xff331111);
        display.fillRect(startX, startY, rectWidth, contentposy);
        display.setBackground(0xff331111);
        display.setColor(0xffff5555);
        // Two frames: the inner one is 1 pixel wider on each side, the outer one 3 pixels wider
        // and 2 pixels taller on each side.
        display.drawRect(startX - 1, startY, rectWidth + 2, contentposy);
        display.drawRect(startX - 3, startY - 2, rectWidth + 6, contentposy + 4);
        // Recompute x/y:
        x = startX + 1;
        y = startY + 3;
        String title = "== Internal Errorhandler! ==";
        int titleWidth = display.getTextWidth(title);
        display.drawString(title, x + ((rectWidth - titleWidth) / 2), y);
        y += line + 1; // 1 pixel extra
        // --- Paint errorcode ---
        display.drawLine(startX, y, startX + rectWidth, y); // Line through.
        y += 2;
        // Unpadded hex, unlike stack PCs, which are padded to 8 digits below.
        String majorString = "0x".concat(Integer.toHexString(majorcode));
        String minorString = "0x".concat(Integer.toHexString(minorcode));
        String codeString = "Code: ";
        int codeStringWidth = display.getTextWidth(codeString);
        display.drawString(codeString
                .concat("major=")
                .concat(majorString)
                .concat(" minor=")
                .concat(minorString),
                x, y);
        y += line + 0; // Paint empty line
        // Look-up to find out the human readable errorcode for major
        // and minor...
        String humanReadableCode = translateIntoHumanReadableErrorCode(majorcode, minorcode);
        if (null != humanReadableCode) {
            // Paint a second line in HumanReadableForm:
            display.drawString(humanReadableCode, x + codeStringWidth, y);
            y += line + 0;
        }
        // --- Paint Error Name ---
        display.drawLine(startX, y, startX + rectWidth, y); // Line through.
        y += 2;
        if (null != excpName) {
            String exceptionString = "Name: ".concat("'").concat(excpName).concat("'");
            display.drawString(exceptionString, x, y);
            y += line + 0; // Paint empty line
        }
        // --- Paint Stack-trace ---
        if (null != stackTrace) {
            String stackString = "StackTrace: ";
            // The returned width indents every PC line so the values line up after the label.
            int stackStringWidth = display.drawString(stackString, x, y);
            for (int i = 0; i < stackTrace.length; i++) {
                String pcString = Integer.toHexString(stackTrace[i]);
                // Left-pads to 8 hex digits. For example, 0x1a2b is shown as 0x00001a2b.
                while (pcString.length() < 8) {
                    pcString = "0".concat(pcString);
                }
                pcString = "0x".concat(pcString);
                display.drawString(pcString, x + stackStringWidth, y);
                y += line;
                // Each stack PC costs one extra line when the source lookup succeeds. The box
                // height does not grow with stack depth.
                String sourceLine = getHumanReadableStacktrace(stackTrace[i]);
                if (null != sourceLine) {
                    display.drawString(sourceLine, x + stackStringWidth, y);
                    y += line;
                }
            }
        }
        // Sound the buzzer
        Buzzer b = new Buzzer();
        // Sweeps 100 to 3990 Hz up, then 4000 to 110 Hz down, in steps of 10. That is 390 steps
        // each way, done twice: 1560 steps at 1 ms sleep each, so about 1.5 s or more.
        try {
            for (int j = 0; j < 2; j++) {
                for (int i = 100; i < 4000; i += 10) {
                    b.on(i);
                    ThreadExt.sleep(1);
                }
                for (int i = 4000; i > 100; i -= 10) {
                    b.on(i);
                    ThreadExt.sleep(1);
                }
            }
        } catch (InterruptedException e) {
        } // Ignore silently
        // Runs even after an interrupt cut the sweep short, so the tone is always stopped before
        // the endless loop.
        b.off();
        // --- Dead loop ---
        // The following endless loop can only be stopped by a reset. Don't expect returning
        // the call!
        while (true) {
        }
    }

}
