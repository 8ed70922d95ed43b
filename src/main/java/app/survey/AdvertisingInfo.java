/*
 * Immutable value pairing an advertising identifier with an opt-out flag. Equality, hash and text
 * form all derive from both fields, so two instances with the same id (or both null) and the same
 * flag compare equal and hash alike.
 */
package app.survey;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingInfo {
    public final String advertisingId;
    public final boolean optOut;

    public AdvertisingInfo(String advertisingId, boolean optOut) {
        this.advertisingId = advertisingId;
        this.optOut = optOut;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdvertisingInfo) {
                AdvertisingInfo other = (AdvertisingInfo) obj;
                if (!Intrinsics.areEqual(this.advertisingId, other.advertisingId) || this.optOut != other.optOut) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null id hashes as 0; for example, a null id with opt-out true gives 0 * 31 + 1 = 1.
        return ((this.advertisingId != null ? this.advertisingId.hashCode() : 0) * 31) + (this.optOut ? 1 : 0);
    }

    public final String toString() {
        return "AdvertisingInfo(id=" + this.advertisingId + ", optOut=" + this.optOut + ")";
    }
}
