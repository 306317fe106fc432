package com.synolix.scaffold.util;

import com.synolix.ox.ui.OXPresent;

/**
 * @ Description: an empty Presenter
 */
public class TempateListPresenter extends OXPresent<FragmentTemplateList>{
}
