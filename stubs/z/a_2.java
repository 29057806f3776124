// Stand-in for an obfuscated Guava/CameraX future type that MultiCallbackAdapter casts to; no members used.
package z;

public class a_2 {
}
