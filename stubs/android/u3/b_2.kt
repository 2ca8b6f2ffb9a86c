// Stand-in for kotlinx-coroutines' internal Symbol, which R8 merged into this class (kind 6): a named marker.
package u3

class b_2(val symbol: String, val kind: Int) {
    override fun toString() = "<$symbol>"
}
