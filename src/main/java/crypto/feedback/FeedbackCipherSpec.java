/*
 * Joins the l_2 and q_2 interfaces into one type and adds nothing.
 */
package crypto.feedback;

import org.bouncycastle.crypto.l_2;
import org.bouncycastle.crypto.q_2;

public interface FeedbackCipherSpec extends l_2, q_2 {}
