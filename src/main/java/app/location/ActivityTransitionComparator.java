/*
 * Orders ActivityTransition objects by activity type, then by transition type, both ascending, so
 * a sorted list keeps each activity's transitions together.
 */
package app.location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        o1 = (ActivityTransition) o1;
        o2 = (ActivityTransition) o2;
        // Null arguments are rejected here, before any getter runs.
        Preconditions.checkNotNull(o1);
        Preconditions.checkNotNull(o2);
        int o1_int = ((ActivityTransition) o1).getActivityType();
        int o2_int = ((ActivityTransition) o2).getActivityType();
        if(o1_int != o2_int) {
            return o1_int < o2_int ? -1 : 1;
        }

        // Reached only on equal activity types; e.g. (3, 0) against (3, 1) ties on activity, so
        // transition 0 before 1 gives -1.
        o1_int = ((ActivityTransition) o1).getTransitionType();
        o2_int = ((ActivityTransition) o2).getTransitionType();
        if(o1_int == o2_int) {
            return 0;
        }

        return o1_int < o2_int ? -1 : 1;
    }

}
