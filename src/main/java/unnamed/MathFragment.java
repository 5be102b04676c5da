package unnamed;

public class MathFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "+ − × ÷ ± ∓ = ≠ ≈ ≡ ≤ ≥ ≪ ≫ ∞ √ ∛ ∜ ∑ ∏ ∫ ∬ ∮ ∂ ∆ ∇ ∈ ∉ ∋ ⊂ ⊃ ⊆ ⊇ ∪ ∩ ∧ ∨ ¬ ∀ ∃ ∄ ∅ ∝ ∠ ⊥ ∥ ° ‰ ½ ⅓ ¼ ¾".split(" ");
    }
}
