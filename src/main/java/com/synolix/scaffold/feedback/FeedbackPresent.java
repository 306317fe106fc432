/*
 * Presenter for FeedbackFragment; it adds nothing to what OXPresent already provides.
 */
package com.synolix.scaffold.feedback;

import com.synolix.ox.ui.OXPresent;

public class FeedbackPresent extends OXPresent<FeedbackFragment> {
}
