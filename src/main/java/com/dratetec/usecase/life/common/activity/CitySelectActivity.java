package com.dratetec.usecase.life.common.activity;

/**
 * The city picker under the name the discovery screen uses: the same screen as the guide's
 * CitySelect2Activity (the chosen city comes back as extra "city" with RESULT_OK).
 */
public class CitySelectActivity extends com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity {
}
