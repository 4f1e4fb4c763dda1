/*
 * Returns 60 minus the whole seconds elapsed since notificationTime: 15 seconds ago gives 45, and
 * after more than a minute the result turns negative.
 */
package pgc.elarn.pgcelearn.controller.utilities;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HelperFunctions
{
    public static int getSecsDiffFromCurrentTime(Date notificationTime)
    {
        Date date = new Date();
        long difference = date.getTime() - notificationTime.getTime();
        long differenceInSeconds = date.getTime() - notificationTime.getTime() ;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(difference) ;
        long days = (differenceInSeconds / 1000) % 60;
        long hours = difference / 3600;
        return (int)(60L - seconds);
    }
}
