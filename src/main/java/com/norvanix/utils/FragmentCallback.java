package com.norvanix.utils;

import com.norvanix.model.TourPlan;

import java.util.ArrayList;

/**
 * Lets FragmentAddTourPlan hand its plan list back to Act_Home.
 */
public interface FragmentCallback {

    void sendTourPlanDetails(ArrayList<TourPlan> tourPlans);

    void sendMessageToParent(boolean isTrue);
}
