package com.google.android.gms.internal.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Stand-in for the fused location client's internal binder (Play services location, under the
 * name the tree's location calls give it). This host has no location service: each request is
 * answered at once with a success status.
 */
public class zzaz {
    public void zzx(PendingIntent pendingIntent, BaseImplementation.ResultHolder<Status> holder) {
        holder.setResult(Status.RESULT_SUCCESS);
    }

    public void zzy(List<?> requests, BaseImplementation.ResultHolder<Status> holder) {
        holder.setResult(Status.RESULT_SUCCESS);
    }
}
