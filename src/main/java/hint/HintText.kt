package hint

/**
 * A field's hint text as the create-account form sets it (mode: the caller's style, 2 for its
 * fields); it reads as the text itself.
 */
class HintText(private val text: String, private val mode: Int) : CharSequence {
    private val shown: String = text

    override val length: Int get() = shown.length

    override fun get(index: Int): Char = shown[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = shown.subSequence(startIndex, endIndex)

    override fun toString(): String = shown
}
