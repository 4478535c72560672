/*
 * Appends one line per call to a log file in a configured folder, starting each line with a
 * configured header and joining the messages with commas. Once the file would pass about 50 KB,
 * the line overwrites the file instead of being appended. setConfig must run first, because
 * writeLines does nothing while the file name or header is empty. Every public method is
 * synchronized on the class, so writes from different threads do not interleave.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {

    public static String logDir = "";
    public static String logFileName = "";
    public static String logHeader = "";
    /**
     * Size cap in kilobytes; writeLines compares against 1024 times this, which is 51200.
     */
    private static final int LOG_FILE_SIZE = 50 ;//单位是KB
    
    public static synchronized void write(String msg) {
        List<String> msgList = new ArrayList<>();
        msgList.add(msg);
        writeLines(msgList);
    }
    
    public synchronized static void setConfig(String dir,String name,String header){
        logDir = dir;
        logFileName = name;
        logHeader = header;
    }
    
    public synchronized static void writeThrowable(Throwable throwable) {
        List<String> msgList = new ArrayList<>();
        // A null throwable still writes a line holding only the header followed by ", ".
        msgList.add(throwable == null ? "" : getStackTrace(throwable));
        writeLines(msgList);
    }

    /**
     * Appends one line to the log file; the file is rewritten once it would exceed its size limit.
     */
    public synchronized static void writeLines(List<String> msgList) {
        if(StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(logHeader)){
            return;
        }
        
        // Each message follows ", ", so header H with messages a and b gives "H, a, b" plus a
        // newline.
        StringBuffer lineContent = new StringBuffer();
        lineContent.append(logHeader);
        for (String msg : msgList) {
            lineContent.append(", " + msg);
        }
        lineContent.append("\n");

        try {
            // create folder to store log file
            File file = new File(logDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            // create log file
            file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            
            long logFileLength = file.length();
            boolean append = true;
            // Compares the file's byte length with the line's character count. For example, a
            // 51190-byte file and a 20-character line give 51210 > 51200, so the file is
            // overwritten with just this line.
            if (logFileLength + lineContent.length() > 1024 * LOG_FILE_SIZE) {
                append = false;
            }
            try (FileWriter writer = new FileWriter(file, append)) {
                writer.write(lineContent.toString());
                writer.flush();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Renders the full printed stack trace, including any causes, into a string.
     */
    private static String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
}
