/*
 * Provides a shared object constructor for the JSON layer that creates point lists, a point reader
 * for a Lottie JsonReader, a relative-time formatter, and attribute ID arrays for gradient,
 * color-item and font resources. readPoint scales coordinates by the given factor and hands arrays
 * and objects to PathParser. formatTimeAgo stands apart from the rest, parsing a timestamp string
 * and comparing it with the current time.
 */
package app.support;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.internal.ObjectConstructor;
import com.wellavio.sinardaily.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * One shared INSTANCE serves every caller. The attribute arrays are read by index, so entry
 * order matters.
 */
public final class PointJsonAdapter implements ObjectConstructor {

    public static final PointJsonAdapter INSTANCE = new PointJsonAdapter();

    /** Color item. */
    public static final int[] GRADIENT_COLOR_ITEM_ATTRS = new int[] {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, com.wellavio.sinardaily.R.attr.lStar
    };

    /** Font provider. */
    public static final int[] FONT_PROVIDER_ATTRS = new int[] {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            com.wellavio.sinardaily.R.attr.fontProviderSystemFontFamily
    };

    /** Font */
    public static final int[] FONT_ATTRS = new int[] {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings,
            R.attr.fontWeight, R.attr.ttcIndex
    };

    /** Gradient. */
    public static final int[] GRADIENT_ATTRS = new int[] {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };

    /** Gradient color. */
    public static final int[] GRADIENT_COLOR_ATTRS = new int[] {
            android.R.attr.color, android.R.attr.offset
    };

    /**
     * Parses date as yyyy-MM-dd HH:mm:ss in the Asia/Kuala_Lumpur zone and reports the time
     * elapsed since then. Elapsed times of 1 to 59 seconds are shown in seconds, under 3600
     * seconds in whole minutes, and under 86400 seconds in whole hours. Anything longer is shown
     * as the day, full month name and year in the default zone. For example, 150 seconds gives 2
     * minute ago and 5400 seconds gives 1 hour ago.
     */
    public static final String formatTimeAgo(String date) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));

            Date date3 = sdf.parse(date);

            Objects.requireNonNull(date3);
            String testedTimesString = sdf1.format(date3);
            Calendar cal = Calendar.getInstance();
            // Milliseconds between now and the parsed instant; the integer division below
            // truncates this to whole seconds.
            long diff = cal.getTime().getTime() - date3.getTime();
            long secondsInMilli = 1000;
            long elapsedSeconds;

            elapsedSeconds = diff / secondsInMilli;

            if ((1 <= elapsedSeconds) && (elapsedSeconds < 60)) {
                return elapsedSeconds + " second ago";
            } else if (elapsedSeconds < 3600) {
                return (elapsedSeconds/60) + " minute ago";

            } else if (elapsedSeconds < 86400) {
                return (elapsedSeconds/3600) + " hour ago";
            } else {
                return testedTimesString;
            }
        } catch (ParseException e) {
            // A string that does not parse is logged here, and the method then returns the fixed
            // string below.
            e.printStackTrace();
        }
        return "1 saat";
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty list for PointF values.
        return new ArrayList<PointF>();
    }

    public Object readPoint(JsonReader jsonReader, float scale)
            throws IOException {
        PointF point;
        // token is the enum ordinal plus one, so values()[token - 1] recovers the constant for the
        // error message. In the reader's Token order, 1 is BEGIN_ARRAY, 3 is BEGIN_OBJECT and 7 is
        // NUMBER.
        int token = jsonReader.peek().ordinal() + 1;
        switch (token) {
            case 1:
                point = PathParser.INSTANCE.parse(jsonReader, scale);
                break;
            case 3:
                point = PathParser.INSTANCE.parse(jsonReader, scale);
                break;
            // A bare number means the reader is already inside a container. The next two numbers,
            // multiplied by scale, become x and y, and any further values before the container
            // ends are skipped, leaving the closing token to the caller. With 10, 20, 0 and scale
            // 2 this gives (20, 40).
            case 7:
                float x = (float) jsonReader.nextDouble() * scale;
                float y = (float) jsonReader.nextDouble() * scale;
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                point = new PointF(x, y);
                break;
            // Any other token, such as a string or null, is rejected with
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                        + JsonReader.Token.values()[token - 1]);
        }
        return point;
    }
}
