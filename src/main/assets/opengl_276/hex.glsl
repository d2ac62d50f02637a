<svg xmlns="http://www.w3.org/2000/svg" width="200" height="200" viewBox="0 0 100 100">
  <defs>
    <radialGradient id="hex_fill" gradientUnits="userSpaceOnUse" cx="50" cy="50" r="50">
      <stop offset="0%" stop-color="#FF80AB"/>
      <stop offset="100%" stop-color="#C51162"/>
    </radialGradient>
  </defs>
  <path id="shader_hex" fill="url(#hex_fill)" stroke="#4A148C" stroke-width="2" d="M50 3 L91 26 L91 74 L50 97 L9 74 L9 26 Z"/>
</svg>
