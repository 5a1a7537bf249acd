/*
 * Five device variants, each tagged with a distinct integer code 0–4.
 */
package app.action

enum class CalraZoType(val code: Int) {
    CHEST_CLIP_DEBUG(0),
    SS2_CHEST_CLIP_2_0(1),
    SS2_CHEST_CLIP_2_1(2),
    SS2_CHEST_CLIP_2_5(3),
    SS3_CHEST_CLIP(4)
}
