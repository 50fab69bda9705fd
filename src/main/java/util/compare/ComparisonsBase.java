package util.compare;

/**
 * Base class of ComparisonsKt; it has no members of its own.
 */
public abstract class ComparisonsBase {
}
