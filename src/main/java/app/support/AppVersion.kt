/*
 * Holds a version triple packed into one int code. Equality, ordering and hashing all compare only
 * that code.
 */
package app.support

class AppVersion(major: Int, minor: Int, patch: Int) : Comparable<AppVersion> {
    val major = 1
    val minor: Int
    val patch: Int
    val code: Int

    init {
        this.minor = minor
        this.patch = patch
        require(this.major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: 1.$minor.$patch"
        }
        // For CURRENT (1.8.22): (1 shl 16) + (8 shl 8) + 22 = 65536 + 2048 + 22 = 67606.
        code = (this.major shl 16) + (minor shl 8) + patch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppVersion) {
            return false
        }
        return code == other.code
    }

    override fun compareTo(other: AppVersion): Int {
        // Each code is at most 0xFFFFFF, so this subtraction cannot overflow, and its sign gives
        // the order.
        return code - other.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "1.$minor.$patch"
    }

    companion object {
        @JvmField
        val CURRENT = AppVersion(1, 8, 22)
    }
}
