package logging;

import ib.z1_2;

public final class Logger2 {
    public void verbose(String tag, String message) {
        z1_2.l(message, "message");
    }

    public void debug(String tag, String message) {
        z1_2.l(message, "message");
    }

    public void info(String tag, String message) {
        z1_2.l(tag, "tag");
        z1_2.l(message, "message");
    }

    public void error(String tag, String message) {
        z1_2.l(message, "message");
    }
}
