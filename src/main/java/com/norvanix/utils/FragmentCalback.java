/*
 * Two calls that an implementing parent receives from a child fragment: a boolean flag and a list
 * of sample detail rows.
 */
package com.norvanix.utils;

import com.norvanix.model.AssignSampleDetail;

import java.util.ArrayList;

/**
 * Child-to-parent callback between the order fragments.
 */
public interface FragmentCalback {

    void sendMessageToParent(boolean isTrue);

    void sampleOrderArraylist(ArrayList<AssignSampleDetail> assignSampleDetails);
}
