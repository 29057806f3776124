// Stand-in for a library callback type that MultiCallbackAdapter implements; no members needed (lib only).
package listeners;

public interface ResultListener {
}
