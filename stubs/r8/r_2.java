// Stand-in for Firebase Messaging's GmsRpc under its renamed name (messaging is a service not used
// here): only the type that the swept-in branch of app/dispatch/CallbackAdapter casts to.
package r8;

public class r_2 {
}
