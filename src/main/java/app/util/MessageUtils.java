/*
 * Turns numeric codes into message text through ErrorCodeMapping.messages, caps string length,
 * steps a counter and collapses repeated runs in stack traces. lookupText and
 * resolveResourceString fall back on the mapping only when the given text is empty. The first uses
 * the mapped string itself, and the second loads the mapped resource id through the application
 * context. The stack-trace method keeps a map from each element to its latest index, so it can
 * tell when the current position starts a copy of the run before it.
 */
package app.util;

import api.error.ErrorCodeMapping;
import com.philips.dreammapper.main.DreamMapperApplication;
import app.text.matching.o_2;
import kotlin.Pair;

import java.util.HashMap;

public class MessageUtils implements le.b_2 {
    public MessageUtils(int i) {}

    /**
     * Throws NullPointerException on null input. For empty input it returns the mapped string for
     * i, or null when i has no entry.
     */
    public static final String lookupText(int i, String defaultValue) {
        if (defaultValue.length() == 0) {
            Pair<Integer, String> entry = ErrorCodeMapping.messages.get(Integer.valueOf(i));
            defaultValue = entry != null ? entry.b : null;
        }
        return defaultValue;
    }

    /**
     * Null input is treated like empty, and the pair's first element is used as a string resource
     * id instead of its text.
     */
    public static final String resolveResourceString(int i, String str) {
        if (str == null || str.length() == 0) {
            Pair<Integer, String> entry = ErrorCodeMapping.messages.get(Integer.valueOf(i));
            if (entry != null) {
                String string = DreamMapperApplication.getAppContext().getString(entry.a.intValue());
                if (string != null) {
                    return string;
                }
            }
            return null;
        }
        return str;
    }

    /**
     * Strings longer than 255 characters go to o_2.Y with 255; shorter or equal ones come back
     * unchanged.
     */
    public static final String truncate(String str) {
        int i = 255 - 0;
        return str.length() > i ? o_2.Y(str, i) : str;
    }

    /**
     * Maps 0 through 16 to one more than itself, so 16 gives 17; every other value, including 17
     * and negatives, gives 0.
     */
    public static int nextValue(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 16;
            case 16:
                return 17;
            default:
                return 0;
        }
    }

    @Override // le.b_2
    public StackTraceElement[] a(StackTraceElement[] elements) {
        HashMap occuranceMap = new HashMap();
        int el_size = 1;
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        int cut_length = 0;

        // A run that repeats the run before it is kept only while fewer than 10 copies were kept
        for(int i = 0; i < elements.length; i += 1) {
            StackTraceElement el = elements[i];
            int start = i;
            Integer seen = (Integer)occuranceMap.get(el);
            if (seen == null) {
                buffer[cut_length] = elements[i];
                cut_length += 1;
                el_size = 1;
            } else {
                boolean equal = true;
                for(int j = 0; j < i - seen; j += 1) {
                    if (i + (i - seen) > elements.length || !elements[seen + j].equals(elements[i + j])) {
                        equal = false;
                        break;
                    }
                }
                if (!equal) {
                    buffer[cut_length] = elements[i];
                    cut_length += 1;
                    el_size = 1;
                } else {
                    int curr_elem_size = i - seen;
                    if (el_size < 10) {
                        System.arraycopy(elements, i, buffer, cut_length, curr_elem_size);
                        cut_length += curr_elem_size;
                        el_size = el_size + 1;
                    }
                    // Skips past the compared span whether it was copied or dropped; the loop
                    // increment adds the last step.
                    i = i + curr_elem_size - 1;
                }
            }
            // Stores the index where this element was reached, taken before any jump, so the next
            // comparison measures the span from here.
            occuranceMap.put(el, start);
        }

        StackTraceElement[] ret = new StackTraceElement[cut_length];
        System.arraycopy(buffer, 0, ret, 0, cut_length);

        // Returns the original array when nothing was dropped, otherwise the shortened copy.
        if (cut_length < elements.length) {
            return ret;
        }
        return elements;
    }
}
