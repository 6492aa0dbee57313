package com.google.android.gms.internal.measurement;

/**
 * A type the shrinker left only as a never-present value (CompatHelpers.assertNullMeasurement
 * fails on any non-null one); no member is read.
 */
public final class n4_2 {
}
