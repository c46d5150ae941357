package com.norvanix.utils;

/**
 * Row clicks of the tour plan and visit lists.
 */
public interface RecyclerViewClickInterface {

    void onClickTourPlanEdit(int position);

    void onClickTourPlanDelete(int position);

    void OnClickMobileNumberVisitDetails(int position, Visits visits);

    void OnClickVisitDetails(int position, Visits visits);

    void OnClickVisitHistoryDetails(int position, Visits visits);
}
