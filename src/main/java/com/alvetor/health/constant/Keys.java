/*
 * Intent extra keys shared between activities. A value put under one of these keys must be read
 * back with the same constant. The strings are all distinct, so no two extras collide.
 */
package com.alvetor.health.constant;

/**
 * @desc 定义用的键值等
 */

public final class Keys {
    public static final String ACTIVITY_EXTRA_ID = "extra_id";
    public static final String ACTIVITY_EXTRA_NAME = "extra_name";
    public static final String ACTIVITY_EXTRA_MESSAGE = "extra_message";
    public static final String ACTIVITY_EXTRA_SAFE_DEVICE = "extra_safe_device";
    public static final String ACTIVITY_EXTRA_HEALTH_PLAN = "extra_health_plan";
    public static final String ACTIVITY_EXTRA_USER_DRUG_PLAN = "extra_user_drug_plan";
    public static final String ACTIVITY_EXTRA_USER_DRUG = "extra_user_drug";
    public static final String ACTIVITY_EXTRA_DEVICE = "extra_device";
    public static final String ACTIVITY_EXTRA_HEALTH_DEVICE = "extra_health_device";
}
