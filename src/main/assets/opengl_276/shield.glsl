<svg xmlns="http://www.w3.org/2000/svg" width="200" height="200" viewBox="0 0 200 200">
  <path id="shader_shield" fill="#D32F2F" stroke="#212121" stroke-width="6" d="M100 10 L180 40 L170 120 Q150 170 100 190 Q50 170 30 120 L20 40 Z"/>
</svg>
