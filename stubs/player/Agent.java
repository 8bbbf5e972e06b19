/*
 * Part of the player stand-in (a host program, not rebuilt). The real player answers the native
 * methods of the vrml.* classes; this Java agent gives each of them a body as the class loads, one
 * that hands (this or null, the class, the method name, the boxed arguments) to player.Host.call
 * and returns its answer unboxed. Run with -javaagent:<the agent jar>.
 */
package player;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

public class Agent implements ClassFileTransformer {

    public static void premain(String args, Instrumentation instrumentation) {
	instrumentation.addTransformer(new Agent());
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
			    ProtectionDomain domain, byte[] bytes) {
	if (name == null || !name.startsWith("vrml/"))
	    return null;
	ClassReader reader = new ClassReader(bytes);
	ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
	reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
	    public MethodVisitor visitMethod(int access, String method, String descriptor,
					     String signature, String[] exceptions) {
		if ((access & Opcodes.ACC_NATIVE) == 0)
		    return super.visitMethod(access, method, descriptor, signature, exceptions);
		access &= ~Opcodes.ACC_NATIVE;
		GeneratorAdapter body = new GeneratorAdapter(
		    super.visitMethod(access, method, descriptor, signature, exceptions),
		    access, method, descriptor);
		body.visitCode();
		if ((access & Opcodes.ACC_STATIC) == 0)
		    body.loadThis();
		else
		    body.visitInsn(Opcodes.ACONST_NULL);
		body.push(Type.getObjectType(name));
		body.push(method);
		body.loadArgArray();
		body.invokeStatic(Type.getObjectType("player/Host"), Method.getMethod(
		    "Object call(Object, Class, String, Object[])"));
		Type result = Type.getReturnType(descriptor);
		if (result == Type.VOID_TYPE)
		    body.pop();
		else
		    body.unbox(result);
		body.returnValue();
		body.endMethod();
		return null;
	    }
	}, 0);
	return writer.toByteArray();
    }
}
