package com.zalnelor.fireflybookdiary.data.backup;

import fk.r_2;

import qg.s_2;

import w2.q_2;

@q_2
@s_2(d1={"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\t\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u000e"}, d2={"Lcom/zalnelor/fireflybookdiary/data/backup/GoogleDriveBackupMessageCode;", "", "<init>", "()V", "ACCOUNT_NOT_CONNECTED", "", "BACKUP_NOT_FOUND", "NETWORK_ERROR", "PERMISSION_REQUIRED", "API_NOT_ENABLED", "BACKUP_FAILED", "RESTORE_FAILED", "LOCAL_BACKUP_BUILD_FAILED", "UNKNOWN_UPLOAD_ERROR", "app"}, k=1, mv={2, 2, 0}, xi=48)
public final class GoogleDriveBackupMessageCode {
    public static final int $stable = 0;
    @r_2
    public static final String ACCOUNT_NOT_CONNECTED = "GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED";
    @r_2
    public static final String API_NOT_ENABLED = "GOOGLE_DRIVE_API_NOT_ENABLED";
    @r_2
    public static final String BACKUP_FAILED = "GOOGLE_DRIVE_BACKUP_FAILED";
    @r_2
    public static final String BACKUP_NOT_FOUND = "GOOGLE_DRIVE_BACKUP_NOT_FOUND";
    @r_2
    public static final String LOCAL_BACKUP_BUILD_FAILED = "GOOGLE_DRIVE_LOCAL_BACKUP_BUILD_FAILED";
    @r_2
    public static final String NETWORK_ERROR = "GOOGLE_DRIVE_NETWORK_ERROR";
    @r_2
    public static final String PERMISSION_REQUIRED = "GOOGLE_DRIVE_PERMISSION_REQUIRED";
    @r_2
    public static final String RESTORE_FAILED = "GOOGLE_DRIVE_RESTORE_FAILED";
    @r_2
    public static final String UNKNOWN_UPLOAD_ERROR = "GOOGLE_DRIVE_UNKNOWN_UPLOAD_ERROR";
    @r_2
    public static final GoogleDriveBackupMessageCode INSTANCE = new GoogleDriveBackupMessageCode();

    private GoogleDriveBackupMessageCode() {
    }
}
