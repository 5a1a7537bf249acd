/*
 * Lists the places the permission screen can be opened from. Each entry fixes three flags that
 * PermissionPresenter reads: whether the guided onboarding walk runs, whether the screen acts as a
 * clip flow, and whether only required permissions are walked. All Add entries set all three
 * flags. Settings, FromNotification and FromSnackbar set only the clip flag.
 */
package app.home.items

enum class PermissionEntryPoint(
    private val onboardingFlag: Boolean,
    private val clipFlag: Boolean,
    private val selectionFlag: Boolean
) {
    /**
     * The only entry without the clip flag, so it alone makes the presenter show loading on
     * attach.
     */
    Onboarding(
        onboardingFlag = true,
        clipFlag = false,
        selectionFlag = false,
    ),
    AddSS3Clip(
        onboardingFlag = true,
        clipFlag = true,
        selectionFlag = true,
    ),
    AddSS2Selection(
        onboardingFlag = true,
        clipFlag = true,
        selectionFlag = true,
    ),
    AddSS2Clip(
        onboardingFlag = true,
        clipFlag = true,
        selectionFlag = true,
    ),
    AddSS2ObdAndClip(
        onboardingFlag = true,
        clipFlag = true,
        selectionFlag = true,
    ),
    Settings(
        onboardingFlag = false,
        clipFlag = true,
        selectionFlag = false,
    ),
    FromNotification(
        onboardingFlag = false,
        clipFlag = true,
        selectionFlag = false,
    ),
    FromSnackbar(
        onboardingFlag = false,
        clipFlag = true,
        selectionFlag = false,
    ),
    ;

    /**
     * Read-only public views of the private constructor flags.
     */
    val isClipFlow: Boolean
        get() = clipFlag

    val isSelectionFlow: Boolean
        get() = selectionFlag

    val isOnboardingFlow: Boolean
        get() = onboardingFlag
}
