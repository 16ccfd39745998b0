// Stand-in for the Baidu Map SDK's DrivingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Here the straight legs from the start through the pass-by points to the end, timed at a fixed 40
 * km/h.
 */
public class DrivingRouteLine {
    private static final double SPEED_METRES_PER_SECOND = 40 / 3.6;

    private final List<DrivingStep> steps = new ArrayList<>();
    private final int distance;

    DrivingRouteLine(List<LatLng> nodes) {
        double metres = 0;
        for (int i = 1; i < nodes.size(); i++) {
            steps.add(new DrivingStep(Arrays.asList(nodes.get(i - 1), nodes.get(i))));
            metres += DistanceUtil.getDistance(nodes.get(i - 1), nodes.get(i));
        }
        distance = (int) Math.round(metres);
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Driving time in seconds. */
    public int getDuration() {
        return (int) Math.round(distance / SPEED_METRES_PER_SECOND);
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
