/*
 * Immutable holder of two values. Two pairs are equal when they share a class and each component
 * is equal or both are null.
 */
package app.apk;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A val1, B val2) {
        first = val1;
        second = val2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pair pair = (Pair) o;
        if (first != null ? !first.equals(pair.first) : pair.first != null) return false;
        if (second != null ? !second.equals(pair.second) : pair.second != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, the pair (null, null) hashes to 31*(31*1+0)+0 = 961, so equal pairs
        // always hash alike.
        result = 31 * result + ((first == null) ? 0 : first.hashCode());
        result = 31 * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }
}
