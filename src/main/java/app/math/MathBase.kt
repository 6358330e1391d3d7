package app.math

/** Base of the math helpers; MathHelper names it as its superclass and adds its members in its companion. */
open class MathBase
