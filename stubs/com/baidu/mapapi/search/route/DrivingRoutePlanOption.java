// Stand-in for the Baidu Map SDK's DrivingRoutePlanOption: what a driving route search asks for.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;
    List<PlanNode> passBy;
    DrivingPolicy policy = DrivingPolicy.ECAR_TIME_FIRST;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption passBy(List<PlanNode> passBy) {
        this.passBy = passBy;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }

    /**
     * Only ECAR_TIME_FIRST exists here, and RoutePlanSearch never reads the policy; the SDK's enum
     * also has ECAR_DIS_FIRST and others.
     */
    public enum DrivingPolicy {
        ECAR_TIME_FIRST
    }
}
