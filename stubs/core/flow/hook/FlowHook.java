// Stand-in for core.flow.hook.FlowHook, a hook type of a library that is not served. The code only
// passes arrays of hooks from the forwarders back to IncodeWelcome and calls no member of it.
package core.flow.hook;

public interface FlowHook {
}
