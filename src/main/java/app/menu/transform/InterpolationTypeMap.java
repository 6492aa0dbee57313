/*
 * Maps each TopLeftCornerTransformation.InterpolationType constant, by ordinal, to a fixed case
 * number from 1 to 8, so switch statements such as the one in ScaleTransformation's constructor
 * can branch on the enum through an int table.
 */
package app.menu.transform;

import com.quaderel.app.menu.transformations.TopLeftCornerTransformation;

public abstract class InterpolationTypeMap {
    public static final int[] $SwitchMap$com$quaderel$app$menu$transformations$TopLeftCornerTransformation$InterpolationType;

    static {
        // Sized by the enum's constant count; a slot left unset stays 0, which matches no case, so
        // the switch takes its default.
        int[] iArr = new int[TopLeftCornerTransformation.InterpolationType.values().length];
        // Each store catches NoSuchFieldError, so a constant absent at run time leaves its slot at
        // 0 instead of failing class initialization.
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.ACCELERATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.DECELERATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.ACCELERATE_DECELERATE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.ANTICIPATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.OVERSHOOT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.ANTICIPATE_OVERSHOOT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TopLeftCornerTransformation.InterpolationType.BOUNCE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$quaderel$app$menu$transformations$TopLeftCornerTransformation$InterpolationType = iArr;
    }
}
