package contracts;

/** Marker of the app's dependency modules. */
public interface ModuleContract {
}
