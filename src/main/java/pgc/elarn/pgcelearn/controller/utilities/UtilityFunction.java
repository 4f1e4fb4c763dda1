package pgc.elarn.pgcelearn.controller.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilityFunction {

    /**
     * Turns a server date such as "2021-03-15T14:05:00" (anything after the seconds is ignored)
     * into "15 Mar 2021, 02:05 PM". Text in another form is returned unchanged.
     */
    public static String getFormattedString(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
