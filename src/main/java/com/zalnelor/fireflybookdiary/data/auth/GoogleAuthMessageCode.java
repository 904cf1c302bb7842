package com.zalnelor.fireflybookdiary.data.auth;

import fk.r_2;

import qg.s_2;

import w2.q_2;

@q_2
@s_2(d1={"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\b\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\r"}, d2={"Lcom/zalnelor/fireflybookdiary/data/auth/GoogleAuthMessageCode;", "", "<init>", "()V", "WEB_CLIENT_ID_MISSING", "", "ID_TOKEN_MISSING", "SIGN_IN_CANCELLED", "SIGN_IN_IN_PROGRESS", "SIGN_IN_DEVELOPER_ERROR", "SIGN_IN_NETWORK_ERROR", "SIGN_IN_FAILED", "SIGN_OUT_FAILED", "app"}, k=1, mv={2, 2, 0}, xi=48)
public final class GoogleAuthMessageCode {
    public static final int $stable = 0;
    @r_2
    public static final String ID_TOKEN_MISSING = "GOOGLE_ID_TOKEN_MISSING";
    @r_2
    public static final GoogleAuthMessageCode INSTANCE = new GoogleAuthMessageCode();
    @r_2
    public static final String SIGN_IN_CANCELLED = "GOOGLE_SIGN_IN_CANCELLED";
    @r_2
    public static final String SIGN_IN_DEVELOPER_ERROR = "GOOGLE_SIGN_IN_DEVELOPER_ERROR";
    @r_2
    public static final String SIGN_IN_FAILED = "GOOGLE_SIGN_IN_FAILED";
    @r_2
    public static final String SIGN_IN_IN_PROGRESS = "GOOGLE_SIGN_IN_IN_PROGRESS";
    @r_2
    public static final String SIGN_IN_NETWORK_ERROR = "GOOGLE_SIGN_IN_NETWORK_ERROR";
    @r_2
    public static final String SIGN_OUT_FAILED = "GOOGLE_SIGN_OUT_FAILED";
    @r_2
    public static final String WEB_CLIENT_ID_MISSING = "GOOGLE_WEB_CLIENT_ID_MISSING";

    private GoogleAuthMessageCode() {
    }
}
