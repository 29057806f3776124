// Stand-in for a library's error for an unknown shader variable kind; lib only.
package app.errors;

public class UnknownTypeException extends RuntimeException {
}
