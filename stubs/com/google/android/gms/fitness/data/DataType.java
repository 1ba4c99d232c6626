// Stand-in for Google Fit's com.google.android.gms.fitness.data.DataType (play-services-fitness is not
// served, and Fit is a Google service): the data types app.fitness names, each with its data type name.
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_HEIGHT = new DataType("com.google.height");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");
    public static final DataType TYPE_HYDRATION = new DataType("com.google.hydration");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
