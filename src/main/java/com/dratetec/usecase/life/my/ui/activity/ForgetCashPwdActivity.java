package com.dratetec.usecase.life.my.ui.activity;

/**
 * 忘记提现密码 as BalanceActivity names it: the same screen as ForgetEncashmentCodeActivity.
 */
public class ForgetCashPwdActivity extends ForgetEncashmentCodeActivity {
}
