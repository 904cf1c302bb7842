/*
 * Holds four backup-status strings and, when invoked, picks an output by tag. Tag 0 passes the
 * strings to BackupSettings.diagnosticsCard, and any tag other than 0 or 1 passes them to
 * backup.DriveBackupPanel.content, both with n2.b_2.t(1) as flags. Tag 1 builds the card inline as
 * a padded column holding a title and five SettingsRows.labeledRow entries. The four-argument
 * constructor sets tag to 1, so only the six-argument constructor can reach the two delegating
 * branches.
 */
package app.firefly.ui

class BackupDiagnostics : kh.p_2 {
    @JvmField val tag: Int
    @JvmField val account: String
    @JvmField val lastBackup: String
    @JvmField val backupMode: String
    @JvmField val autoTime: String

    constructor(account: String, lastBackup: String, backupMode: String, autoTime: String, changedFlags: Int, tag: Int) {
        this.tag = tag
        this.account = account
        this.lastBackup = lastBackup
        this.backupMode = backupMode
        this.autoTime = autoTime
    }

    constructor(account: String, lastBackup: String, backupMode: String, autoTime: String) {
        this.tag = 1
        this.account = account
        this.lastBackup = lastBackup
        this.backupMode = backupMode
        this.autoTime = autoTime
    }

    /**
     * o must be an n2.v_2 in every branch, and only branch 1 reads o1, as the Int changed value.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val unit = qg.m0_2.a
        when (tag) {
            0 -> {
                val composer = o as n2.v_2
                val flags = n2.b_2.t(1)
                BackupSettings.diagnosticsCard(account, lastBackup, backupMode, autoTime, composer, flags)
            }
            1 -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                // The second argument is false only when the low two bits of changed are exactly
                // 2, so changed 6 gives false and 7 gives true. When composer.E returns false, the
                // column is skipped and composer.y() runs instead.
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 12f)
                    val column = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8), b3.c_2.m, composer, 6
                    )
                    val compositeHash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory = b4.l_2.b
                    // A null composer.w() calls n2.b_2.k() and throws NullPointerException before
                    // composer.u(), so no part of the column is started.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // Values are paired with b4.l_2 fields in a fixed order: column with f, locals
                    // with e, the hash with g, then materialized with d.
                    n2.b_2.q(column, b4.l_2.f, composer)
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    // compositeHash goes through j0.f0_2.t only when composer.p() is true or
                    // composer.h() differs from it, so a matching hash is not passed again.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeHash)) {
                        j0.f0_2.t(compositeHash, composer, compositeHash, setHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diagnostics_title, composer)
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).m
                    // The title takes its color from field q of the composer.x(u1.u1_2.a) value
                    // and its style from field m of the typography value read just above.
                    val titleWeight = o4.n.f
                    u1.mc_2.b(title, null, (composer.x(u1.u1_2.a) as u1.t1_2).q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    SettingsRows.labeledRow(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diag_account, composer), account, composer, 0)
                    SettingsRows.labeledRow(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diag_last_backup, composer), lastBackup, composer, 0)
                    SettingsRows.labeledRow(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diag_backup_mode, composer), backupMode, composer, 0)
                    SettingsRows.labeledRow(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diag_auto_time, composer), autoTime, composer, 0)
                    // The restore-mode row has no field behind it: its label and value both come
                    // from string resources, so every instance shows the same text there.
                    SettingsRows.labeledRow(
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diag_restore_mode, composer),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_backup_google_drive_diag_preview_required, composer),
                        composer,
                        0
                    )
                    // Pairs with composer.u() above, so all six text calls, the title and five
                    // rows, fall between the two.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            else -> {
                val composer = o as n2.v_2
                val flags = n2.b_2.t(1)
                backup.DriveBackupPanel.content(account, lastBackup, backupMode, autoTime, composer, flags)
            }
        }
        return unit
    }
}
