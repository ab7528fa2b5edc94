/*
 * Hash key that pairs an object's identity with an int. Two keys match only when they hold the
 * very same object and an equal code, regardless of the object's own equals.
 */
package unnamed;

/**
 * Class who's key is based on object identity.
 *
 */
public final class IdentityPairKey
{
    private final Object reference;

    private final int code;

    public IdentityPairKey(final Object obj, final int value)
    {
        reference = obj;
        code = value;
    }

    @Override
    public final int hashCode()
    {
        // Example: an identity hash of 3 with code 7 gives 3*65535+7 = 196612. Overflow past the
        // int range only changes the hash, not equality.
        return System.identityHashCode(reference) * 65535 + code;
    }

    @Override
    public final boolean equals(final Object obj)
    {
        boolean flag = false;
        if(obj instanceof IdentityPairKey)
        {
            final IdentityPairKey other = (IdentityPairKey)obj;
            if(reference == other.reference && code == other.code)
            {
                flag = true;
            }
        }
        return flag;
    }
}
