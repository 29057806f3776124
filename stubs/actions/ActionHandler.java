// Stand-in for a library callback type that MultiCallbackAdapter implements; no members needed (lib only).
package actions;

public interface ActionHandler {
}
